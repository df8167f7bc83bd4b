package flow;

import java.util.ArrayList;

import o7.B_2;
import o7.C_2;
import o7.D_2;

import s6.r1_2;

import util.Utils;

/**
 * Flow whose values are produced into a channel with the given capacity and overflow strategy.
 */
public abstract class ChannelFlow implements r7.f_2 
{

    public final T6.i_2 context;

    /**
     * Buffer capacity; -3 is the default and is left out of {@link #toString()}.
     */
    public final int capacity;

    public final q7.a_2 onBufferOverflow;

    /**
     * Nothing is validated here; capacity and overflow strategy are stored exactly as given.
     */
    public ChannelFlow(T6.i_2 context, int capacity, q7.a_2 onBufferOverflow)
    {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    /**
     * Extra text for {@link #toString()}, or null.
     */
    public abstract String describe();

    public abstract Object produce(q7.r_2 scope, ProduceBlock continuation);

    public abstract r7.f_2 toFlow();

    /**
     * Runs produce in a new coroutine that writes into a channel built from capacity and
     * onBufferOverflow, and returns that coroutine.
     */
    public q7.t_2 produceIn(B_2 scope) {
        int resolvedCapacity;
        // The default capacity -3 is passed on to the channel as -2
        if (this.capacity == -3) {
            resolvedCapacity = -2;
        } else {
            resolvedCapacity = this.capacity;
        }

        C_2 start = C_2.ATOMIC;
        ProduceBlock block = new ProduceBlock(this, null);
        q7.e_2 channel = Utils.createChannel(resolvedCapacity, 4, this.onBufferOverflow);
        T6.i_2 newContext = D_2.s(scope, this.context);
        q7.q_2 coroutine = new q7.q_2(newContext, channel);
        coroutine.X(start, coroutine, block);
        return coroutine;
    }

    @Override
    public String toString() {
        // Only settings that differ from the defaults are listed. For example, with no
        // description, the default context and SUSPEND, capacity 64 prints as
        // "SimpleName[capacity=64]".
        ArrayList list = new ArrayList<String>(4);
        String description = this.describe();
        if (description != null) {
            list.add(description);
        }

        if (this.context != T6.j_2.b) {
            list.add("context=" + this.context);
        }

        if (this.capacity != -3) {
            list.add("capacity=" + this.capacity);
        }

        if (this.onBufferOverflow != q7.a_2.SUSPEND) {
            list.add("onBufferOverflow=" + this.onBufferOverflow);
        }

        return r1_2.i(new StringBuilder().append(getClass().getSimpleName()).append('['),
                Q6.k_2.n0(list, ", ", null, null, null, 62), ']');
    }
}
