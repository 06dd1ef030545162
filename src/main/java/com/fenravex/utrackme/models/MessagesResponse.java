package com.fenravex.utrackme.models;

import java.util.List;

/**
 * One page of messages. An empty data list is the only end signal; pagination gives the page
 * numbers.
 */
public class MessagesResponse {
    private List<Message> data;

    public Pagination pagination;

    public List<Message> getData() {
        return data;
    }
}
