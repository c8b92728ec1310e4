/*
 * Dagger-style factory that builds a TransportResult from an AppContext and two further
 * dependencies. get() pulls the context from its provider at once and passes the TransportLambda
 * and TransportHelper providers through ProviderUtils.lazyOf as dagger.Lazy values to
 * MqttCodecModule.valueOf. The result then goes to ResultChecks.checkResult together with a
 * null-return message.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.MqttCodecModule;

import dagger.Lazy;

import javax.inject.Provider;

public final class ClientFactory implements BindingFactory {
   private final Provider<AppContext> contextProvider;
   private final Provider<TransportHelper> helperProvider;
   private final Provider<TransportLambda> lambdaProvider;

   @Override
   public Object provide() {
      return get();
   }

   /**
    * The argument order is context, lambda, helper, which differs from the field order.
    */
   public ClientFactory(Provider<AppContext> mqttContext, Provider<TransportLambda> v1Provider, Provider<TransportHelper> v2Provider) {
      this.contextProvider = mqttContext;
      this.lambdaProvider = v1Provider;
      this.helperProvider = v2Provider;
   }

   public static ClientFactory create(Provider<AppContext> mqttContext, Provider<TransportLambda> v1Provider, Provider<TransportHelper> v2Provider) {
      return new ClientFactory(mqttContext, v1Provider, v2Provider);
   }

   public static TransportResult createResult(AppContext mqttContext, Lazy<TransportLambda> v1, Lazy<TransportHelper> v2) {
      return ResultChecks.checkResult(
         MqttCodecModule.valueOf(mqttContext, v1, v2), "Cannot return null from a non-@Nullable @Provides method"
      );
   }

   public TransportResult get() {
      return createResult(this.contextProvider.get(), ProviderUtils.lazyOf(this.lambdaProvider), ProviderUtils.lazyOf(this.helperProvider));
   }
}
