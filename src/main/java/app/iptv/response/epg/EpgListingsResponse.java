/*
 * Wraps the epg_listings array; null if the key is absent, and Serializable along with its
 * EpgEntry items.
 */
package app.iptv.response.epg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EpgListingsResponse implements Serializable {

    @Expose
    @SerializedName("epg_listings")
    public List<EpgEntry> epgListings = null;

}
