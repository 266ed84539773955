package com.miletra.jkbapp;

import java.nio.file.Paths;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import stubserver.HospitalServer;

/**
 * Runs a test under Robolectric with the app pointed at the stand-in hospital server, started once
 * in this JVM on a free loopback port.
 */
public class HospitalTestRunner extends RobolectricTestRunner {
    private static HospitalServer server;

    public HospitalTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        synchronized (HospitalTestRunner.class) {
            if (server == null) {
                try {
                    server = new HospitalServer(Paths.get("stubs/server/hospital.data")).start(0);
                } catch (Exception e) {
                    throw new InitializationError(e);
                }
                System.setProperty("jkbapp.server.url", server.baseUrl());
                System.setProperty("jkbapp.image.url", server.baseUrl());
            }
        }
    }
}
