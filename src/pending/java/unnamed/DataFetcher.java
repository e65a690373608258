package unnamed;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface DataFetcher {
  /**
   * Returns nothing; results reach the caller only through the callback.
   */
  void loadData(Priority priority, DataCallback callback);

  void cleanup();

  void cancel();

  Class getDataClass();

  DataSource getDataSource();
}
