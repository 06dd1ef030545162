package com.fenravex.utrackme;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Supplies the token manager and id to MessageViewModel's constructor, which the default factory
 * cannot.
 */
public class MessageViewModelFactory implements ViewModelProvider.Factory {
    private int itemId;
    private TokenManager tokenManager;
    public MessageViewModelFactory(TokenManager tokenManager, int itemId) {
        this.itemId = itemId;
        this.tokenManager = tokenManager;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Unchecked cast: a MessageViewModel is returned whatever class is requested.
        return (T)new MessageViewModel(tokenManager, itemId);
    }
}
