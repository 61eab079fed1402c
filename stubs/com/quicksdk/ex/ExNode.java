package com.quicksdk.ex;

/** Stand-in for the host game framework: the step at which an error was caught. */
public enum ExNode {
    INIT, LOGIN, LOGOUT, PAY, EXIT
}
