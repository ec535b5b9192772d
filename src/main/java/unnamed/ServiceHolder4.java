package unnamed;

public final class ServiceHolder4 {
   public final AuthService authService;
   public final PaymentService paymentService;
   public final OrderService orderService;
   public final ConfigWrapper locationService;
   public final ResultTriple pricingService;
   public final RouteService routeService;

   public ServiceHolder4(HttpRequest context) {
      this.authService = (AuthService)context.authService;
      this.orderService = (OrderService)context.orderService;
      this.paymentService = (PaymentService)context.paymentService;
      this.routeService = (RouteService)context.routeService;
      this.locationService = (ConfigWrapper)context.locationService;
      this.pricingService = (ResultTriple)context.pricingService;
   }
}
