// Stand-in for Minecraft 1.21.1's GoalSelector: each tick it stops a running goal that can't continue,
// starts one that can be used, and ticks the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    private final List<Goal> goals = new ArrayList<>();
    private final List<Goal> running = new ArrayList<>();

    public void addGoal(int priority, Goal goal) { goals.add(goal); }

    public void tick() {
        for (Goal goal : goals) {
            if (running.contains(goal) && !goal.canContinueToUse()) {
                goal.stop();
                running.remove(goal);
            } else if (!running.contains(goal) && goal.canUse()) {
                goal.start();
                running.add(goal);
            }
        }
        running.forEach(Goal::tick);
    }
}
