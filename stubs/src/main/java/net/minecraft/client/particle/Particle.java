// Stand-in for Minecraft 1.21.1's Particle: moves by its speed each tick and ends when its lifetime is up.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    protected final ClientLevel level;
    protected double x;
    protected double y;
    protected double z;
    protected double xd;
    protected double yd;
    protected double zd;
    protected int age;
    protected int lifetime = 60;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Speed stays constant here; the game's tick also applies gravity, friction and block
     * collision.
     */
    public void tick() {
        if (age++ >= lifetime) {
            remove();
        } else {
            x += xd;
            y += yd;
            z += zd;
        }
    }

    public abstract ParticleRenderType getRenderType();

    public boolean isAlive() { return !removed; }
    public void remove() { removed = true; }
    public double getX() { return x; }
}
