/*
 * Callback pair that delivers a list of UsersResponse items or a failure message.
 */
package com.fenravex.utrackme.interfaces;

import com.fenravex.utrackme.models.UsersResponse;

import java.util.List;

public interface UsersInterface {

    void  getListUsers(List<UsersResponse> usersResponse);
    void getListUsersFailed(String message);
}
