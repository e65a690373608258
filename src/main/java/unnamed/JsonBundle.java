/*
 * Mutable holder of public date, length and JSON fields with no behavior; unset fields stay null
 * or 0.
 */
package unnamed;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonBundle {
    public Date date;
    public long length;
    public JSONObject json;
    public JSONArray jsonArray;
    public JSONArray jsonList;
    public JSONObject jsonObject;
}
