/*
 * Renders a ranked list of report entries, each with an optional icon, a title, a left text block
 * and a right text. Entry.from builds entries from either a most-played character report or a
 * position report, formatting play count, win rate and the win-loss split into the left text.
 * getView then binds entries[position] into a recycled or newly inflated list_cypher_most row. The
 * first three rows get gold, silver and bronze rank badges, and every row shows its 1-based rank.
 * Setting borderless removes the icon border on every bound row.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

import kr.co.jalnolor.whenever.cyphersapp.R
import kr.co.jalnolor.whenever.cyphersapp.http.ImageLink
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PlayerReport

class PlayerReportAdapter(
    private val entries: List<Entry>,
    private val activity: Activity,
    private val borderless: Boolean = false
) : BaseAdapter() {

    /**
     * One row's display data. When imgUrl or onClick is null, getView skips loading an image or
     * attaching a listener. right is mutable, and getView reads it at each bind.
     */
    data class Entry(
        val imgUrl: String?,
        val title: String,
        val left: String,
        var right: String,
        val onClick: Runnable?
    ) {
        companion object{

            fun from(mostReport: Open_PlayerReport.MostReport, rightMsg: String, onClick: Runnable): Entry {
                // Per-game averages use Float division, so a playCount of zero gives NaN or
                // Infinity instead of throwing.
                val kill=mostReport.killCount.toFloat()/mostReport.playCount
                val death=mostReport.deathCount.toFloat()/mostReport.playCount
                val assist=mostReport.assistCount.toFloat()/mostReport.playCount
                // Losses are derived as plays minus wins, so 10 plays and 6 wins show "6W 4L". The
                // win rate is pre-formatted as a string, so %s receives text like "60.00%".
                val content = "플레이횟수: %d판\n승률: %s (%dW %dL)\nKDA: %.2f (%.1f/%.1f/%.1f)".format(
                    mostReport.playCount,
                    "${String.format("%.2f", mostReport.winRate * 100)}%",
                    mostReport.winCount,
                    mostReport.playCount - mostReport.winCount,
                    mostReport.kda,
                    kill,
                    death,
                    assist
                )

                return Entry(
                    ImageLink.getCharacterIcon(mostReport.characterId),
                    mostReport.characterName,
                    content,
                    rightMsg,
                    onClick
                )
            }

            fun from(positionReport: Open_PlayerReport.PositionReport): Entry{

                val content = "플레이횟수: %d판\n승률: %s (%dW %dL)".format(
                    positionReport.playCount,
                    "${String.format("%.2f", positionReport.winRate * 100)}%",
                    positionReport.winCount,
                    positionReport.playCount - positionReport.winCount,
                )

                // Position rows get an empty right text and a click handler that does nothing.
                return Entry(
                    ImageLink.getPositionIcon(positionReport.name),
                    positionReport.name,
                    content,
                    "",
                    onClick = {}
                )
            }
        }
    }

    private val inflater=activity.layoutInflater

    override fun getCount(): Int {
        return entries.size
    }

    override fun getItem(position: Int): String{
        return entries[position].toString()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView?: inflater.inflate(R.layout.list_cypher_most, parent,false)

        //view member settings
        val number = view.findViewById<TextView>(R.id.mostlist_index)
        val icon = view.findViewById<CircleImageView>(R.id.mostlist_character)
        if(borderless) icon.setBorderWidth(0)
        val nameKR = view.findViewById<TextView>(R.id.mostlist_characterName)
        val explain = view.findViewById<TextView>(R.id.mostlist_leftText)
        val add = view.findViewById<TextView>(R.id.mostlist_rightText)

        val entry = entries[position]

        if(entry.imgUrl!=null) Glide
            .with(activity)
            .asBitmap()
            .load(entry.imgUrl)
            .into(icon)

        if(entry.onClick!=null) icon.setOnClickListener {
            entry.onClick.run()
        }

        nameKR.text = entry.title
        explain.text = entry.left
        add.text = entry.right

        // Positions 0, 1 and 2 map to the gold, silver and bronze badge colors.
        when(position){
            0 -> { number.setBackgroundColor(activity.resources.getColor(R.color._gold)) }
            1 -> { number.setBackgroundColor(activity.resources.getColor(R.color._silver)) }
            2 -> { number.setBackgroundColor(activity.resources.getColor(R.color._bronze)) }
            else -> {}
        }

        if(position<=2){
            number.setTextColor(activity.resources.getColor(R.color.white))
        }

        // The shown rank is 1-based, so position 0 reads "1".
        number.text="${position+1}"

        return view
    }
}
