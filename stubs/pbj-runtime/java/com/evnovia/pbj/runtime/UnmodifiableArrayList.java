// Stands in for the pbj runtime library, which can't be had here; written from its callers.
package com.evnovia.pbj.runtime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * A list a parser fills and then makes read-only: after {@link #makeReadOnly()} every mutator
 * throws {@link UnsupportedOperationException}.
 *
 * @param <E> the element type
 */
public class UnmodifiableArrayList<E> extends ArrayList<E> {
    private boolean readOnly = false;

    /**
     * From now on, refuse every change.
     */
    public void makeReadOnly() {
        readOnly = true;
    }

    private void checkWritable() {
        if (readOnly) {
            throw new UnsupportedOperationException("This list is read-only");
        }
    }

    @Override
    public boolean add(final E e) {
        checkWritable();
        return super.add(e);
    }

    @Override
    public void add(final int index, final E element) {
        checkWritable();
        super.add(index, element);
    }

    @Override
    public boolean addAll(final Collection<? extends E> c) {
        checkWritable();
        return super.addAll(c);
    }

    @Override
    public boolean addAll(final int index, final Collection<? extends E> c) {
        checkWritable();
        return super.addAll(index, c);
    }

    @Override
    public E set(final int index, final E element) {
        checkWritable();
        return super.set(index, element);
    }

    @Override
    public E remove(final int index) {
        checkWritable();
        return super.remove(index);
    }

    @Override
    public boolean remove(final Object o) {
        checkWritable();
        return super.remove(o);
    }

    @Override
    public boolean removeAll(final Collection<?> c) {
        checkWritable();
        return super.removeAll(c);
    }

    @Override
    public boolean retainAll(final Collection<?> c) {
        checkWritable();
        return super.retainAll(c);
    }

    @Override
    public boolean removeIf(final Predicate<? super E> filter) {
        checkWritable();
        return super.removeIf(filter);
    }

    @Override
    protected void removeRange(final int fromIndex, final int toIndex) {
        checkWritable();
        super.removeRange(fromIndex, toIndex);
    }

    @Override
    public void replaceAll(final UnaryOperator<E> operator) {
        checkWritable();
        super.replaceAll(operator);
    }

    @Override
    public void sort(final Comparator<? super E> c) {
        checkWritable();
        super.sort(c);
    }

    @Override
    public void clear() {
        checkWritable();
        super.clear();
    }

    /**
     * A view of the list; once read-only, the view refuses changes too.
     */
    @Override
    public List<E> subList(final int fromIndex, final int toIndex) {
        final List<E> view = super.subList(fromIndex, toIndex);
        return readOnly ? Collections.unmodifiableList(view) : view;
    }
}
