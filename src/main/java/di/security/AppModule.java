package di.security;

/** The network module the activity graph's builder still accepts (deprecated: the graph makes no use of it). */
public final class AppModule {
}
