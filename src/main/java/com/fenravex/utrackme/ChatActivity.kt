/*
 * Shows one conversation, with a ChatViewModel supplying the data through LiveData. Observers push
 * the message list, the progress state and errors into the views. loadChat fetches the thread with
 * the sender, markAsRead runs only for a positive message id, and sendMessage is called from the
 * send button. The adapter picks the sent or received layout by comparing each message's sender
 * with the stored user's id.
 */
package com.fenravex.utrackme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.fenravex.utrackme.databinding.ActivityMessage2Binding
import com.fenravex.utrackme.databinding.ItemMessageReceivedBinding
import com.fenravex.utrackme.databinding.ItemMessageSentBinding
import com.fenravex.utrackme.kotlin.Injection
import com.fenravex.utrackme.models.Message
import com.fenravex.utrackme.ui.viewmodels.ChatViewModel
import com.fenravex.utrackme.utils.Utils

/**
 * The thread with one user (extra "sender"): the messages both ways, oldest first, and a box to
 * answer. The message that opened it (extra "msgid") is marked read.
 */
class ChatActivity : MyBaseActivity() {
    private lateinit var binding: ActivityMessage2Binding
    private lateinit var chatViewModel: ChatViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessage2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Defaults to 0 when the extra is missing.
        val sender = intent.getIntExtra("sender", 0)
        // The current user's id is taken from the stored session, or 0 when no user is stored. In
        // that case every message whose sender is not 0 shows as received.
        val myId = TokenManager.getInstance(getSharedPreferences("prefs", MODE_PRIVATE)).user?.id ?: 0
        val adapter = ChatAdapter(myId)
        binding.rvChatMsgsList.layoutManager = LinearLayoutManager(this)
        binding.rvChatMsgsList.adapter = adapter

        chatViewModel = ViewModelProvider(this, Injection.provideChatViewModelFactory(this))[ChatViewModel::class.java]
        chatViewModel.chatMessages.observe(this) { messages ->
            adapter.messages = messages
            // Each emission replaces the whole list and redraws it. The view then jumps to the
            // last index, for example index 9 for ten messages.
            adapter.notifyDataSetChanged()
            if (messages.isNotEmpty()) binding.rvChatMsgsList.scrollToPosition(messages.size - 1)
        }
        chatViewModel.progress.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        chatViewModel.errorMessage.observe(this) {
            // Any non-null error shows the same generic failure text. The error's own content is
            // not displayed.
            if (it != null) Toast.makeText(this, getString(R.string.failer), Toast.LENGTH_SHORT).show()
        }
        chatViewModel.loadChat(sender)
        val msgId = intent.getIntExtra("msgid", 0)
        // Only ids above 0 are marked read, so a missing "msgid" extra (default 0) skips the call.
        if (msgId > 0) chatViewModel.markAsRead(msgId)

        binding.cmdSendMsg.setOnClickListener {
            // The text is trimmed, so a message of only spaces is not sent. The box is cleared as
            // soon as the request is made, without waiting for it to be confirmed.
            val body = binding.etChatBox.text.toString().trim()
            if (body.isNotEmpty()) {
                chatViewModel.sendMessage(sender, "", body)
                binding.etChatBox.text.clear()
            }
        }
    }

    /** Sent messages on one layout, received ones (with the sender's name and picture) on another. */
    private class ChatAdapter(private val myId: Int) : RecyclerView.Adapter<ChatAdapter.Holder>() {
        /**
         * Replaced whole by the chatMessages observer. The adapter never edits it in place.
         */
        var messages: List<Message> = emptyList()

        class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = messages.size

        override fun getItemViewType(position: Int) = if (messages[position].sender == myId) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val inflater = LayoutInflater.from(parent.context)
            return Holder(
                if (viewType == 0) ItemMessageSentBinding.inflate(inflater, parent, false)
                else ItemMessageReceivedBinding.inflate(inflater, parent, false)
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val message = messages[position]
            // sendDate is treated as seconds and scaled to milliseconds for myDateTimeFormat, so a
            // value of 60 becomes 60000.
            val time = Utils.myDateTimeFormat(message.sendDate * 1000)
            // The binding's runtime class, chosen in onCreateViewHolder, decides which fields
            // exist to fill.
            when (val binding = holder.binding) {
                is ItemMessageSentBinding -> {
                    binding.textMessageBody.text = message.body
                    binding.textMessageTime.text = time
                }
                is ItemMessageReceivedBinding -> {
                    binding.textMessageBody.text = message.body
                    binding.textMessageTime.text = time
                    binding.textMessageName.text = message.senderName
                    // The profile icon stands in while the picture loads and also when loading
                    // fails.
                    Glide.with(binding.root).load(Utils.getUserPicUrl(binding.root.context, message.userPic))
                        .placeholder(R.drawable.ic_profile).error(R.drawable.ic_profile).into(binding.imageMessageProfile)
                }
            }
        }
    }
}
