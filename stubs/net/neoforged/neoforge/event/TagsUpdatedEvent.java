// Stand-in for NeoForge's TagsUpdatedEvent: tags were (re)loaded by the server, or synced to a client.
package net.neoforged.neoforge.event;

import net.neoforged.bus.api.Event;

public class TagsUpdatedEvent extends Event {
    private final boolean fromClientPacket;
    private final boolean integratedServer;

    public TagsUpdatedEvent(boolean fromClientPacket, boolean isIntegratedServerConnection) {
        this.fromClientPacket = fromClientPacket;
        this.integratedServer = isIntegratedServerConnection;
    }

    /** False for a client's sync from its own integrated server, whose thread owns the static data. */
    public boolean shouldUpdateStaticData() { return !fromClientPacket || !integratedServer; }
}
