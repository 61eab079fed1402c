package com.meizu.gamesdk.model.model;

/** Stand-in for the channel game SDK: the account that login answers with. */
public class MzAccountInfo {
    private final String uid;
    private final String name;
    private final String session;

    public MzAccountInfo(String uid, String name, String session) {
        this.uid = uid;
        this.name = name;
        this.session = session;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getSession() {
        return session;
    }

    @Override
    public String toString() {
        return "uid=" + uid + ", name=" + name + ", session=" + session;
    }
}
