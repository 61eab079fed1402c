package com.quicksdk.entity;

/** Stand-in for the host game framework: the game's role; this channel reads none of it. */
public class GameRoleInfo {
}
