// Stand-in for GeckoLib's GeoRenderState: data a renderer attaches to a render state, by ticket.
package software.bernie.geckolib.renderer.base;

import java.util.Map;
import software.bernie.geckolib.constant.dataticket.DataTicket;

public interface GeoRenderState {
    Map<DataTicket<?>, Object> getDataMap();

    default <D> void addGeckolibData(DataTicket<D> ticket, D data) {
        getDataMap().put(ticket, data);
    }

    @SuppressWarnings("unchecked")
    default <D> D getOrDefaultGeckolibData(DataTicket<D> ticket, D defaultValue) {
        return (D) getDataMap().getOrDefault(ticket, defaultValue);
    }
}
