/*
 * Shows saved locations as rows with address, formatted time, speed and battery level.
 * setListOfLocations resolves an address for each entry through GpsUtils before storing the list,
 * so binding a row only reads the stored address. deleteItem removes entries by id, and a row tap
 * hands the bound location to the optional click listener.
 */
package com.fenravex.utrackme.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenravex.utrackme.R
import com.fenravex.utrackme.models.UserLocationInfo
import com.fenravex.utrackme.utils.GpsUtils
import com.fenravex.utrackme.utils.Utils

class HistoryListAdapter(
    private val context: Context?,
    private val itemClickListener: ((UserLocationInfo) -> Unit)?
) : RecyclerView.Adapter<HistoryListAdapter.ViewHolder>() {

    private var locationList: MutableList<UserLocationInfo> = mutableListOf()

    /**
     * Writes the resolved address onto each passed-in UserLocationInfo, so the caller's objects
     * change as well. With a null context the fallback text is null, and the row shows no address.
     */
    fun setListOfLocations(locationList : List<UserLocationInfo>){
        val newLocationList = mutableListOf<UserLocationInfo>()
        // Resolve a readable address for each location, falling back to a placeholder text
        for (location in locationList) {
            val addresses = GpsUtils.getAddress(context, location.latitude, location.longitude)
            if (addresses.isNotEmpty()) {
                // Takes the first line of the first address returned for these coordinates.
                location.address = addresses[0].getAddressLine(0)
            } else {
                location.address = context?.getString(R.string.no_addr)
            }

            newLocationList.add(location)
        }
        this.locationList = locationList.toMutableList()
        this.locationList = newLocationList
        notifyDataSetChanged()
    }

    /**
     * Drops every location with this id and redraws the whole list, even when nothing matched.
     */
    fun deleteItem(id : Int){
        locationList = locationList.filter {
           it.id != id
        }.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val view: View =  inflater.inflate(R.layout.location_history_list_item_layout, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.tvHistoryAddress.text = locationList[position].address
        viewHolder.tvHistoryDateTime.text = Utils.myDateTimeFormat(locationList[position].addDate)
        // Shows speed with two decimals in the device's default locale. For example, 3.14159
        // becomes "3.14", or "3,14" in locales that use a decimal comma.
        viewHolder.tvHistorySpeed.text = String.format("%.2f", locationList[position].speed)
        viewHolder.tvHistoryBatteryLevel.text = locationList[position].battery_status.toString()
        viewHolder.rlHistoryItemContainer.setOnClickListener { itemClickListener?.invoke(locationList[position]) }
    }

    override fun getItemCount(): Int = locationList.size



    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvHistoryAddress : TextView = view.findViewById(R.id.tvHistoryAddress)
        var tvHistoryDateTime : TextView = view.findViewById(R.id.tvHistoryDateTime)
        var tvHistorySpeed : TextView = view.findViewById(R.id.tvHistorySpeed)
        var tvHistoryBatteryLevel : TextView = view.findViewById(R.id.tvHistoryBatteryLevel)
        var rlHistoryItemContainer : RelativeLayout = view.findViewById(R.id.rlHistoryItemContainer)
    }
}
