package unnamed;

import android.content.Context;

/**
 * The base of the measurement helpers: reaches the parts of the measurement setup it was built
 * with.
 */
public abstract class MeasurementComponent implements ServiceHost {
   public final MeasurementConfig wrapped;

   public MeasurementComponent(MeasurementConfig config) {
      Checks.checkNotNull(config);
      this.wrapped = config;
   }

   public Settings2 getConfig() {
      return this.wrapped.settings;
   }

   /**
    * Layout and display both go through checkPresent before they are returned.
    */
   public LayoutHelper getLayout() {
      LayoutHelper layout = this.wrapped.layout;
      MeasurementConfig.checkPresent(layout);
      return layout;
   }

   public Renderer getDisplay() {
      Renderer display = this.wrapped.display;
      MeasurementConfig.checkPresent(display);
      return display;
   }

   public void closeSession() {
      // The session host goes through checkInitialized before close is called.
      ExceptionHost host = this.wrapped.sessionHost;
      MeasurementConfig.checkInitialized(host);
      host.close();
   }

   @Override
   public Context getContext2() {
      return this.wrapped.context;
   }

   @Override
   public EventLogger getEventLogger() {
      return this.wrapped.eventLogger;
   }

   @Override
   public MetricsTracker getTracker() {
      return this.wrapped.tracker;
   }

   @Override
   public DataSource2 getDataSource() {
      DataSource2 source = this.wrapped.dataSource;
      MeasurementConfig.checkInitialized(source);
      return source;
   }

   @Override
   public ExceptionHost getSessionHost() {
      ExceptionHost host = this.wrapped.sessionHost;
      MeasurementConfig.checkInitialized(host);
      return host;
   }
}
