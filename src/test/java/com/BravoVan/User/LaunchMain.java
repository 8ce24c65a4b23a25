package com.BravoVan.User;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The README's start command: runs StartApp (the app under Robolectric, its host here) outside surefire. */
public final class LaunchMain {

    public static void main(String[] args) throws ClassNotFoundException {
        Result result = JUnitCore.runClasses(Class.forName(args.length > 0 ? args[0] : StartApp.class.getName()));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
