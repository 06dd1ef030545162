package com.fenravex.utrackme;

/**
 * The state of a page load: running, done, or failed with its message. LOADING and LOADED are
 * shared instances, compared by reference.
 */
public class NetworkState {

    public enum Status {RUNNING, SUCCESS, FAILED}

    public static final NetworkState LOADING = new NetworkState(Status.RUNNING, "Running");
    public static final NetworkState LOADED = new NetworkState(Status.SUCCESS, "Success");

    private final Status status;
    private final String msg;

    public NetworkState(Status status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public Status getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
