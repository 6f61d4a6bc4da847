/*
 * Shows programme guide entries in a RecyclerView, one row per EpgEntry. formatTime reads each
 * start and end as "yyyy-MM-dd HH:mm:ss" in the adapter's time zone and prints it as HH:mm in the
 * device's default zone. Each row combines that time range with the title decoded from Base64.
 * Below it goes the Base64-decoded description joined onto one line.
 */
package com.britetro.snaplive.data.model.api.epg;

import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.iptv.response.epg.EpgEntry;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britetro.snaplive.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class EpgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; getItemCount then returns 0, so no row is ever bound.
     */
    public List<EpgEntry> items;
    /**
     * This is the zone ID in which entry times are read; TimeZone.getTimeZone treats an unknown ID
     * as GMT.
     */
    public String timeZone;

    public EpgAdapter(List<EpgEntry> entries, String timeZone) {
        this.items = entries;
        this.timeZone = timeZone;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder epgHolder = (ViewHolder) holder;
        EpgEntry entry = items.get(position);
        // For example, a start reading 18:30:00 in timeZone, on a device whose zone is one hour
        // behind, becomes "17:30".
        String startTime = formatTime(entry.start, "HH:mm");
        String endTime = formatTime(entry.end, "HH:mm");
        // The bytes become text through the platform default charset, because the String
        // constructor is given no charset.
        byte[] title = Base64.decode(entry.title, Base64.DEFAULT);
        String outTitle = startTime + " : " + endTime + " - " + new String(title);
        epgHolder.epgTitle.setText(outTitle);
        byte[] description = Base64.decode(entry.description, Base64.DEFAULT);
        String outDescription = new String(description);
        // replaceAll treats "\n" as a regex matching newline characters, so a multi-line
        // description is shown as a single line.
        epgHolder.epgDescription.setText(outDescription.replaceAll("\n", " "));
    }

    public String formatTime(String time, String format) {
        Date inputDate = null;
        // No zone is set on the output formatter, so it prints in the device default zone,
        // converting from timeZone.
        SimpleDateFormat outputFormat = new SimpleDateFormat(format, Locale.ENGLISH); //Format of the time to display
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        inputFormat.setTimeZone(TimeZone.getTimeZone(timeZone));

        // A time that does not parse is shown as it came.
        try {
            inputDate = inputFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }

        return outputFormat.format(inputDate);
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated
     * EpgAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.epg_title)
        public TextView epgTitle;
        @BindView(R.id.epg_description)
        public TextView epgDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
