package unnamed;

import android.content.Context;

/**
 * The measurement-service part of the merged delegate (moved out of BaseDelegate): wraps a
 * MeasurementConfig and hands out its parts. Its partner classes (MeasurementConfig, ServiceHost
 * ...) are library internals that are not in the sources, so it stays out of the build.
 */
public abstract class MeasurementDelegate extends BaseDelegate implements ServiceHost {

   public MeasurementDelegate(MeasurementConfig config) {
      super(config);
      Checks.checkNotNull(config);
   }

   public Settings2 getConfig() {
      return ((MeasurementConfig)this.wrapped).settings;
   }

   /**
    * Layout and display both go through checkPresent before they are returned.
    */
   public LayoutHelper getLayout() {
      LayoutHelper layout = ((MeasurementConfig)this.wrapped).layout;
      MeasurementConfig.checkPresent(layout);
      return layout;
   }

   public Renderer getDisplay() {
      Renderer display = ((MeasurementConfig)this.wrapped).display;
      MeasurementConfig.checkPresent(display);
      return display;
   }

   public void closeSession() {
      // The session host goes through checkInitialized before close is called.
      ExceptionHost host = ((MeasurementConfig)this.wrapped).sessionHost;
      MeasurementConfig.checkInitialized(host);
      host.close();
   }

   @Override
   public Context getContext2() {
      return ((MeasurementConfig)this.wrapped).context;
   }

   @Override
   public EventLogger getEventLogger() {
      return ((MeasurementConfig)this.wrapped).eventLogger;
   }

   @Override
   public MetricsTracker getTracker() {
      return ((MeasurementConfig)this.wrapped).tracker;
   }

   @Override
   public DataSource2 getDataSource() {
      DataSource2 source = ((MeasurementConfig)this.wrapped).dataSource;
      MeasurementConfig.checkInitialized(source);
      return source;
   }

   @Override
   public ExceptionHost getSessionHost() {
      ExceptionHost host = ((MeasurementConfig)this.wrapped).sessionHost;
      MeasurementConfig.checkInitialized(host);
      return host;
   }
}
