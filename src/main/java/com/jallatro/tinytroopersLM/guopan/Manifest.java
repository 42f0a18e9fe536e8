/*
 * Holds one permission name string as a static constant.
 */
package com.jallatro.tinytroopersLM.guopan;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.fusepowered.unitytest.permission.C2D_MESSAGE";
    }
}
