package com.fenravex.utrackme;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Supplies the token manager and user id to MessageViewModel's constructor, which the default
 * factory cannot.
 */
public class MessageViewModelFactory implements ViewModelProvider.Factory {
    private int userId;
    private TokenManager tokenManager;
    public MessageViewModelFactory(TokenManager tokenManager, int userId) {
        this.userId = userId;
        this.tokenManager = tokenManager;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Unchecked cast: a MessageViewModel is returned whatever class is requested.
        return (T)new MessageViewModel(tokenManager, userId);
    }
}
