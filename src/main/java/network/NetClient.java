package network;

/**
 * The network client an AppLog client exposes (getNetClient).
 */
public interface NetClient {
}
