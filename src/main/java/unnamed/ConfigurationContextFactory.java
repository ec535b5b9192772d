package unnamed;

import android.content.Context;
import android.content.res.Configuration;

public abstract class ConfigurationContextFactory {

    public static Context createConfigContext(WrappedContext receiver, Configuration configuration) {

        // Create a new Context object from the current Context object
        // and the provided configuration.
        Context context = receiver.createConfigurationContext(configuration);

        // Return the new Context object.
        return context;
    }
}
