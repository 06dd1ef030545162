/*
 * Shows a list of users in a RecyclerView, one row per user inflated from the group_users layout
 * with a name, a profile picture and an optional delete icon. The owner fills the list through
 * setListOfUsers and removes rows through deleteItem; each call rebuilds the users list and
 * redraws every row. Tapping a row passes that user to itemClickListener, and tapping the delete
 * icon passes the user's id to itemDeleteClickListener. Pictures load through Glide, with the
 * profile icon shown while loading or on failure.
 */
package com.fenravex.utrackme.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.fenravex.utrackme.App
import com.fenravex.utrackme.R
import com.fenravex.utrackme.models.UserLocationInfo

class UsersListAdapter(private val context: Context, private val itemClickListener: ((UserLocationInfo) -> Unit)?, private val itemDeleteClickListener: ((Int) -> Unit)?) : RecyclerView.Adapter<UsersListAdapter.ViewHolder>() {

    var users = mutableListOf<UserLocationInfo>()

    @SuppressLint("NotifyDataSetChanged")
    fun setListOfUsers(usersList: List<UserLocationInfo>) {
        Log.d("UsersListAdapter", "setListOfUsers: $usersList")
        users.clear()
        // toMutableList builds a new list, so later changes to the caller's list do not reach the
        // adapter.
        users = usersList.toMutableList()
        notifyDataSetChanged()
    }


    @SuppressLint("NotifyDataSetChanged")
    fun deleteItem(id: Int){
        // Keeps every user whose id differs; with ids 1, 2, 3, deleteItem(2) leaves 1 and 3, and
        // an unknown id leaves the list unchanged.
        val newList = mutableListOf<UserLocationInfo>()
        users.forEach {
            if(it.id!=id)
                newList.add(it)
        }
        users = newList
        notifyDataSetChanged()
    }
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvUserName: TextView = view.findViewById(R.id.tvUserName)
        var ivUserPic: ShapeableImageView = view.findViewById(R.id.ivUserPic)
        var ivUserDelete: ShapeableImageView = view.findViewById(R.id.ivUserDelete)
        var rlContainer: RelativeLayout = view.findViewById(R.id.rlGroupUsersItemContainer)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.group_users, viewGroup, false)
        return ViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.tvUserName.text = users[position].name
        users[position]?.let {
            viewHolder.tvUserName.text = it.name
            viewHolder.rlContainer.setOnClickListener {
                // The user is read from the list at tap time, not at bind time.
                itemClickListener?.invoke(users[position])
            }
        }

        // The delete icon is made visible when a delete listener was supplied.
        if(itemDeleteClickListener != null){
            viewHolder.ivUserDelete.visibility = View.VISIBLE
            viewHolder.ivUserDelete.setOnClickListener{
                itemDeleteClickListener.invoke(users[position].id)
            }
        }
        try{
            val picUrl = users[position].userPic
            // Relative picture paths are resolved against the image base URL
            val finalUrl = if(picUrl != null) {
                // A path such as "a.png" becomes the image base URL plus "a.png", while a value
                // containing "http" is used unchanged.
                if (picUrl.contains("http"))
                    picUrl
                else App.getImageBaseUrl() + picUrl
            }else picUrl
            Glide
                .with(context)
                .load(finalUrl)
                .placeholder(R.drawable.ic_profile)
                .error(R.drawable.ic_profile)
                .into(viewHolder.ivUserPic)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Counts the current users list.
     */
    override fun getItemCount() = users.size
}
