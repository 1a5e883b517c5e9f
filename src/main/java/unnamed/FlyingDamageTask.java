/*
 * Runnable that marks the map's player actor as inactive through the shared map controller,
 * logging a LoadException's message instead of letting it escape.
 */
package unnamed;

public final class FlyingDamageTask implements Runnable {

    @Override
    public void run() {
        try {
            MapController mapController = ClientMain.mapController;
            mapController.actors.setActive(mapController.player.playerId, false);
        } catch (LoadException e) {
            Logger.log(StringUtils.newBuilder("Flying damage error ").append(e.getMessage()).toString());
        }
    }

}
