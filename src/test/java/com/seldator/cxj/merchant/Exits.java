package com.seldator.cxj.merchant;

import java.security.Permission;

/**
 * Runs code that ends the process with System.exit and reports the status it asked for, keeping
 * the test JVM alive.
 */
final class Exits {
    private static final class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    @SuppressWarnings("removal")
    static int statusOf(Runnable code) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }
        });
        try {
            code.run();
        } catch (ExitCalled e) {
            return e.status;
        } finally {
            System.setSecurityManager(previous);
        }
        throw new AssertionError("the code did not end the process");
    }
}
