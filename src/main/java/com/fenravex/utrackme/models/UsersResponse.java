package com.fenravex.utrackme.models;

/**
 * One user in a list (group members, users of my groups, suggestions). Public fields; picture is
 * a file name under base_image_url, or a full address.
 */
public class UsersResponse {
    public int id;
    public String name;
    public String picture;
}
