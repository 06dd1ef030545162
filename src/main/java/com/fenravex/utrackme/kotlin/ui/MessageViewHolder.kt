/*
 * Shows one message row in a RecyclerView and handles the actions on it. bind stores the context
 * and message and fills the avatar, sender, unread badge, body and date. It then wires a tap that
 * opens ChatActivity and a long press that asks before deleting. A confirmed delete goes through
 * Utils.deleteMsg with this holder as the MessageListener, and deleteMsgResponse then removes that
 * id from the local database. The fields context, message, deletedId and unreadBadge carry state
 * between binding, the listeners and that callback.
 */
package com.fenravex.utrackme.kotlin.ui

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.fenravex.utrackme.App
import com.fenravex.utrackme.ChatActivity
import com.fenravex.utrackme.R
import com.fenravex.utrackme.database.XtrackerDatabase
import com.fenravex.utrackme.interfaces.MessageListener
import com.fenravex.utrackme.models.Message
import com.fenravex.utrackme.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) , MessageListener{

    private val tvMsgSender: TextView = view.findViewById(R.id.message_sender)
    private val tvMsgDate: TextView = view.findViewById(R.id.message_date_time)
    private val tvMsgBody: TextView = view.findViewById(R.id.message_body)
    private val ivSender: ImageView = view.findViewById(R.id.user_avatar)
    private val rowContainer: ConstraintLayout = view.findViewById(R.id.clMsgItemCaontainer)
    /**
     * This is set by bind and read by showMessageData and every listener, so bind must run before
     * any of them.
     */
    private lateinit var context: Context
    private var message: Message? = null
    private var unreadBadge: BadgeDrawable? = null
    /**
     * Holds the id of the message whose deletion was last confirmed; deleteMsgResponse deletes
     * this id locally, not the current message's id.
     */
    private var deletedId = 0
    private val TAG = "MessageViewHolder"
    // binds the list items to a view
    fun bind(message: Message?, context: Context) {
        this@MessageViewHolder.context = context
        Log.d(TAG, "bindMessageViewHolder: $message")
        // A null item shows only the loading text, and the other views keep whatever the previous
        // binding left.
        if (message == null) {
            val resources = itemView.resources
            tvMsgSender.text = resources.getString(R.string.loading)
        } else {
            this.message = message
            showMessageData(message)
            initItemLongClick(message.messageId)
            showMessage(message.sender)

        }
    }

    private fun showMessage(item: Int) {
        // The listener reads message when tapped, so a recycled holder opens the message it was
        // bound to last; item is the sender id passed as the sender extra.
        rowContainer.setOnClickListener {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("msgid", message?.messageId)
            intent.putExtra("sender", item)
            intent.putExtra("activity_caller", javaClass.simpleName)
            // opening an unread message lowers the unread counter
            message?.let { msg->
                if (msg.seen == 0 && App.numMsg > 0) {
                    App.numMsg--

                }
            }

            context.startActivity(intent)


        }

    }

    // user long click on a message item
    private fun initItemLongClick(msgId: Int) {

        rowContainer.setOnLongClickListener {

            AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(context.getString(R.string.dialog_delete_title))
                .setMessage(context.getString(R.string.dialog_delete_message))

                // Set up the buttons
                .setPositiveButton(context.getString(R.string.delete)) { _, _ ->

                    // The user confirmed the deletion.
                    deletedId = msgId
                    Utils.deleteMsg(context, msgId, this@MessageViewHolder)

                }
                .setNegativeButton(context.getString(R.string.cancel), null)
                .show()

            // Returning true consumes the long press, so the tap listener does not also fire.
            return@setOnLongClickListener true
        }
    }

    // binds the  list item's view
    private fun showMessageData(message: Message) {
        this.message = message
        Log.d(TAG, "showMessageData: $message")

        Glide.with(context)
            .load(Utils.getUserPicUrl(context, message.userPic))
            .placeholder(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_profile, null))
            .error(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_profile, null))
            .into(ivSender)


        tvMsgSender.text = message.senderName.toString()
        // The badge of the message this holder showed before goes first.
        unreadBadge?.let { BadgeUtils.detachBadgeDrawable(it, tvMsgSender) }
        unreadBadge = null
        if (message.seen == 0) {
            // The badge is attached after the next layout pass so the sender view has its size
            // when the badge is placed, and the listener removes itself so it runs once per
            // binding.
            tvMsgSender.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val drawable = BadgeDrawable.create(context)
                        drawable.isVisible = true
                        drawable.badgeGravity = BadgeDrawable.TOP_END
                        drawable.horizontalOffset = -20
                        drawable.backgroundColor = context.resources.getColor(R.color.orange_red)
                        BadgeUtils.attachBadgeDrawable(drawable, tvMsgSender)
                        unreadBadge = drawable
                        tvMsgSender.viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                    }
                })
        }

        tvMsgBody.text = message.body.toString()
        // sendDate is multiplied by 1000 before formatting, so 60 becomes 60000, and the two
        // formatted parts are joined with a space.
        val pretty = Utils.prettyTimeFormat(message.sendDate.times(1000))
        val time = Utils.myTimeFormat(message.sendDate.times(1000))
        tvMsgDate.text = "$pretty $time"



    }

    override fun deleteMsgResponse(response: String?) {
        // Local deletion happens only when a non-null response contains the text success and a
        // message has been bound; the database work runs off the main thread in a new coroutine
        // scope.
        if (response != null && response.contains("success") && message != null) {
            CoroutineScope(Dispatchers.Default).launch {
                XtrackerDatabase.getInstance(context).ktMessageDao().
                deleteMsgById(deletedId)
            }
        }
    }

    /**
     * The remaining MessageListener callbacks are required by the interface and do nothing in this
     * holder.
     */
    override fun response(response: String) {
        // no action needed here
    }

    override fun getUserMessage(message: Message) {
        // no action needed here

    }

    override fun getUserChatMessages(listOfMessages: List<Message>) {
        // no action needed here

    }

    companion object {
        fun create(parent: ViewGroup): MessageViewHolder {
            // It inflates with attachToRoot false because RecyclerView adds the item view itself,
            // and passing parent lets its layout params apply.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.message_item_layout, parent, false)
            return MessageViewHolder(view)
        }
    }
}
