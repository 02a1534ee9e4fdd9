// Stand-in for Minecraft's Packet: a message that a listener on the other side handles.
package net.minecraft.network.protocol;

public interface Packet<T> {
    void handle(T listener);
}
