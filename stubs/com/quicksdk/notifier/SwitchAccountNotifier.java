package com.quicksdk.notifier;

/** Stand-in for the host game framework: hears the outcome of a repeated login, with the same callbacks as login. */
public interface SwitchAccountNotifier extends LoginNotifier {
}
