/*
 * Turns a System.exit from the app's own code into a thrown Exit, while every other exit and every
 * permission check passes. install makes Guard the JVM's security manager, and Guard walks the
 * stack on each exit to find its caller.
 */
package com.brarotro.conversations.app

import java.security.Permission

/**
 * Stand-in for the end of the app's process (host's part, README): an app that restarts itself starts its first
 * activity and then exits its process (System.exit), which here would end the JVM that runs the host and the
 * tests. As on a device the process ends and the activity it started comes up, the host ends the app's run
 * instead: the exit stops the code that called it with [Exit] (not a crash: the device logs none), and the
 * activity that the app started before it is the one that shows next. Exits that are not the app's (the test
 * runner's) go on as before.
 */
object HostProcess {

    /**
     * An Error rather than an Exception, so a catch of Exception in the caller does not swallow
     * it.
     */
    class Exit(status: Int) : Error("The app ended its process (status $status)")

    /** Puts the guard in place (again if another of Robolectric's class loaders put its own there). */
    fun install() {
        /**
         * Compares classes, not instances, so a Guard loaded by another class loader is replaced
         * by this one's.
         */
        if (System.getSecurityManager()?.javaClass != Guard::class.java) System.setSecurityManager(Guard())
    }

    private class Guard : SecurityManager() {
        override fun checkPermission(perm: Permission) = Unit

        override fun checkPermission(perm: Permission, context: Any?) = Unit

        override fun checkExit(status: Int) {
            // Skips frames up to Runtime.exit, then the java.lang frames above it such as
            // System.exit. The first frame left is the caller: an app class calling System.exit(0)
            // yields Exit(0). With no Runtime frame the caller is null and the exit goes on.
            val caller = StackWalker.getInstance().walk { frames ->
                frames.dropWhile { it.className != "java.lang.Runtime" }.dropWhile { it.className.startsWith("java.lang.") }
                    .findFirst().orElse(null)
            }
            // Any class in R's package counts as the app's, tests in that package included.
            if (caller?.className?.startsWith(R::class.java.packageName) == true) throw Exit(status)
        }
    }
}
