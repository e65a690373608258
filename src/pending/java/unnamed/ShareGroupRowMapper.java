package unnamed;

import com.j256.ormlite.dao.RawRowMapper;

/**
 * Maps a raw share query row to one of its columns; case 2 reads the share group (the first
 * column), which the emergency list then loads its batches by.
 */
public final class ShareGroupRowMapper implements RawRowMapper<String> {
    public final int variant;

    public ShareGroupRowMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public String mapRow(String[] columnNames, String[] resultColumns) {
        return resultColumns[0];
    }
}
