package client;

/**
 * Stand-in for the ads SDK's banner controller; adManager is null until a load.
 */
public final class AdController {
    public AdManagerStub adManager;
}
