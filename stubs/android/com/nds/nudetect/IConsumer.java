// Stand-in for the NuData 3-D Secure SDK (served by no registry): a callback of the widget.
package com.nds.nudetect;

public interface IConsumer<T> {
    void accept(T value);
}
