package com.daldavel.superactionhero5.normal.freefull.punchbox.cn.android.common;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * The name is the application package followed by .permission.C2D_MESSAGE, the form GCM
     * expects.
     */
    public static final class permission {
        /** Permission required to receive GCM messages.
         */
        public static final String C2D_MESSAGE="com.daldavel.superactionhero5.normal.freefull.punchbox.cn.android.common.permission.C2D_MESSAGE";
    }
}
