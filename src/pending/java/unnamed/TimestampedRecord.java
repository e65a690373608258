package unnamed;

import java.io.IOException;
import java.util.Date;

public final class TimestampedRecord extends TaggedRecord {
    public TimestampedRecord(int timeStampType, Date date, TimestampValue timeStamp) {
        super(14, timeStampType, date, timeStamp);
    }

    public TimestampedRecord(RecordInput in) throws IOException {
        super(14, in);
    }
}
