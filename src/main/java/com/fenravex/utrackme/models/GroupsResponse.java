package com.fenravex.utrackme.models;

/**
 * One group in a list. Public fields, read directly from Java and Kotlin; user_id is the group's
 * creator, the only member who may edit or delete it.
 */
public class GroupsResponse {
    public int id;
    public String name;
    public int user_id;
}
