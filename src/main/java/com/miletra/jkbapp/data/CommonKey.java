/*
 * Holds a shared string constant used as a lookup key.
 */
package com.miletra.jkbapp.data;

public class CommonKey {
    public static final String EXPERT_REGISTERED = "expert_registered";
}
