/*
 * Listener interface for string results, called when an id loads, when abt and ABvids change, or
 * when a remote fetch returns.
 */
package callback;

public interface IdCallback {
    public void onIdLoaded(String token, String modelType,String autb);



    public void onAbVidsChange(String abt,String ABvids);

    public void onRemoteIdGet(boolean add, String token, String modelType, String autb,String abt,String ABVIDs,String BTX);
}
