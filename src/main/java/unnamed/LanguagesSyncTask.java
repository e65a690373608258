/*
 * For each server language, looks up the stored row by code in the shared map, then inserts a new
 * row, updates a stale one or skips a current one through the DAO; the caller's map gains the
 * inserted rows.
 */
package unnamed;

import com.dalmetix.android.database.beans.Language;
import com.dalmetix.android.http.beans.LanguageHttpBean;

import java.util.Map;

/**
 * Brings the stored languages up to the server's list, matched by code: a new code is inserted,
 * a known one updated when the server's copy is newer (or the stored one has no date).
 */
public final class LanguagesSyncTask extends BatchTask {

    public final LanguageHttpBean[] languages;
    public final Map<String, Language> stored;
    public final DalmeTixDao dao;

    public LanguagesSyncTask(LanguageHttpBean[] languages, Map<String, Language> stored, DalmeTixDao dao) {
        this.languages = languages;
        this.stored = stored;
        this.dao = dao;
    }

    @Override
    public void execute() {
        for (LanguageHttpBean bean : languages) {
            Language language = stored.get(bean.getCode());
            boolean isNew = language == null;
            if (isNew) {
                language = new Language();
                language.setCode(bean.getCode());
                language.setUuid(bean.getUuid());
                // Code, uuid and created date are set only on insert; an existing row keeps its
                // own.
                language.setCreatedDateUtc(bean.getCreatedDate());
            } else if (language.getLastModifiedDateUtc() != null && bean.getLastModifiedDate() != null
                && !language.getLastModifiedDateUtc().isBefore(bean.getLastModifiedDate())) {
                // Equal dates skip too: stored 10:00 and server 10:00 skips, while server 11:00
                // updates.
                continue;
            }
            language.setActive(bean.isActive());
            language.setName(bean.getName());
            language.setOrder(bean.getOrder());
            language.setTranslated(bean.getTranslated());
            language.setTranslatedName(bean.getTranslatedName());
            language.setLastModifiedDateUtc(bean.getLastModifiedDate());
            if (isNew) {
                dao.insert(language);
                // Putting the new row into the map makes a second bean with the same code later in
                // the array update it rather than insert again.
                stored.put(language.getCode(), language);
            } else {
                dao.update(language);
            }
        }
    }
}
