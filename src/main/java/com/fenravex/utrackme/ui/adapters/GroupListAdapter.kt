/*
 * Shows groups as rows with each group's name, keeping its own copy of the list. Callers replace
 * the whole list with setListOfGroups or drop entries by id with deleteItem, and both redraw every
 * row. Row taps and end-icon taps hand the bound group to the matching constructor callback.
 */
package com.fenravex.utrackme.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenravex.utrackme.R
import com.fenravex.utrackme.models.GroupsResponse

class GroupListAdapter (
    private val itemClickListener: (GroupsResponse) -> Unit,
    private val optionClickListener: ((GroupsResponse) -> Unit)?
) : RecyclerView.Adapter<GroupListAdapter.ViewHolder>() {
    private var groupList: MutableList<GroupsResponse> = mutableListOf()

    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter until
     * this is called again.
     */
    fun setListOfGroups(groupList : List<GroupsResponse>){
        this.groupList = groupList.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Removes every group with this id. For example, ids [1, 3, 3, 5] with id 3 leave [1, 5]. An
     * unknown id leaves the list as it is but still redraws.
     */
    fun deleteItem(id : Int){
        groupList = groupList.filter { it.id != id }.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val view: View =  inflater.inflate(R.layout.list_item_with_icons, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.name.text = groupList[position].name
        // When no option listener was given, tapping the end icon does nothing.
        viewHolder.ivOptionBtn.setOnClickListener { optionClickListener?.invoke(groupList[position]) }
        viewHolder.rlContainer.setOnClickListener { itemClickListener.invoke(groupList[position]) }
    }

    override fun getItemCount(): Int = groupList.size



    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var name : TextView = view.findViewById(R.id.tvListItemTitle)
        var ivOptionBtn : ImageView = view.findViewById(R.id.ivListItemEndIcon)
        var rlContainer : RelativeLayout = view.findViewById(R.id.rlListItemContainer)
    }
}
