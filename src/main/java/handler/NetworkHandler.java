package handler;

/**
 * Handler an AppLog client keeps for its network work (setNetworkHandler).
 */
public interface NetworkHandler {
}
