/*
 * Holds the mod id, display name and a logger named after that display name.
 */
package net.torlarix;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "the_torlarix";
    public static final String MOD_NAME = "The Torlarix";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
