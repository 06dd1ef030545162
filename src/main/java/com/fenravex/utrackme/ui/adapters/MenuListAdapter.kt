/*
 * Shows a menu of text entries, each with a tinted, circle-cropped icon chosen by its row
 * position. The texts come from setListOfMenus, and the Context is captured when a row view is
 * created. A tap reports only the row index to the click listener, so the caller maps each index
 * to its own action.
 */
package com.fenravex.utrackme.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fenravex.utrackme.R

class MenuListAdapter (
    private val itemClickListener: (Int) -> Unit,
) : RecyclerView.Adapter<MenuListAdapter.ViewHolder>() {
    private var menuList: MutableList<String> = mutableListOf()
    /**
     * Set in onCreateViewHolder from the parent view. onBindViewHolder loads icons only after it
     * is set.
     */
    private var context : Context? = null

    fun setListOfMenus(menuList : List<String>){
        this.menuList = menuList.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val view: View =  inflater.inflate(R.layout.list_item_with_icons, viewGroup, false)
        context = viewGroup.context
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.name.text = menuList[position]
        // The shared row layout has an end icon that GroupListAdapter uses for options, so menu
        // rows hide it.
        viewHolder.ivOptionBtn.visibility = View.GONE
        viewHolder.rlContainer.setOnClickListener { itemClickListener.invoke(position) }

        // The icon follows the position, not the text. Reordering the strings passed to
        // setListOfMenus moves the labels but not the icons. Only positions 0 to 3 have a mapped
        // drawable.
        val menuIcon = when (position) {
            0 -> R.drawable.ic_mn_find_obj
            1 -> R.drawable.ic_directions
            2 -> R.drawable.mn_gps_history
            3 -> R.drawable.mn_messages
            else -> 0
        }

        if (context != null){
            // The accent color filter tints whatever Glide draws into this view, including the
            // placeholder and error image.
            viewHolder.ivMenuIcon.setColorFilter(ContextCompat.getColor(context!!, R.color.colorAccent))
            Glide.with(context!!)
                .load(AppCompatResources.getDrawable(context!!, menuIcon))
                .placeholder(AppCompatResources.getDrawable(context!!,
                    R.drawable.img_no_pic))
                .error(AppCompatResources.getDrawable(context!!,
                    R.drawable.img_no_pic))
                .circleCrop()
                .into(viewHolder.ivMenuIcon)
        }
    }

    override fun getItemCount(): Int = menuList.size



    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var name : TextView = view.findViewById(R.id.tvListItemTitle)
        var ivOptionBtn : ImageView = view.findViewById(R.id.ivListItemEndIcon)
        var ivMenuIcon : ImageView = view.findViewById(R.id.ivUserPic)
        var rlContainer : RelativeLayout = view.findViewById(R.id.rlListItemContainer)
    }
}
