/*
 * List adapter over a caller-supplied list of tickets, each shown in a TicketCell. addTicket
 * ignores expired tickets and any ticket whose name and show time match one already there, and
 * inserts the rest at the first position whose ticket is not before it. removeOrder drops every
 * ticket of an order id. Changes go into the same list the caller passed in.
 */
package com.solvito.android.festivals.api.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solvito.android.festivals.api.model.ExternallyStoredTicket;
import com.solvito.android.festivals.api.view.TicketCell;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class TicketListAdapter extends BaseAdapter
{
	private List tickets;
	final MyFestivalTicketsFragment fragment;

	/**
	 * The list passed in is stored and changed in place. Neither addTicket nor removeOrder
	 * notifies observers.
	 */
	public TicketListAdapter(MyFestivalTicketsFragment fragment,
			List tickets)
	{
		super();
		this.fragment = fragment;
		this.tickets = tickets;
	}

	@Override
	public final Object getItem(int position)
	{
		return getTicket(position);
	}

	public final void addTicket(ExternallyStoredTicket ticket)
	{
		// Ensure that ticket isn't expired
		if (!ticket.isExpired(new Date()))
		{
			// Ensure that the ticket isn't already present
			for (int ii = 0; ii < tickets.size(); ii++)
			{
				// A duplicate needs both the same name and the same show time; the same name at
				// another time is still added.
				if (getTicket(ii).getName().equals(ticket.getName()))
				{
					if (getTicket(ii).getShowTime().equals(ticket.getShowTime()))
					{
						return;
					}
				}
			}

			// Insert this ticket somewhere in the sorted order
			int startIndex = 0;

			// Assumes the list is already in isBefore order. Example: show times 10, 12, 14 and a
			// new ticket at 13 stop at index 2, giving 10, 12, 13, 14.
			while (startIndex < tickets.size()
					&& getTicket(startIndex).isBefore(ticket))
			{
				startIndex++;
			}

			tickets.add(startIndex, ticket);
		}

	}

	@Override
	public final int getCount()
	{
		return tickets.size();
	}

	public final ExternallyStoredTicket getTicket(int index)
	{
		return ((ExternallyStoredTicket) tickets.get(index));
	}

	@Override
	public final long getItemId(int position)
	{
		// Ids are positions, so they shift whenever tickets are added or removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent)
	{
		TicketCell ticketCell;
		if (convertView == null)
		{
			ticketCell = new TicketCell(fragment.getActivity());
		}
		else
		{
			// A recycled view is reused as is; the cast relies on this adapter handing out only
			// TicketCells.
			ticketCell = (TicketCell) convertView;
		}
		ticketCell.setTicket(getTicket(position));
		return ticketCell;
	}

	/** Remove all tickets of the given order */
	public final void removeOrder(String orderId)
	{
		// Matches are collected first, then removed in one call, because removing from a list
		// during a for-each over it throws ConcurrentModificationException.
		List<ExternallyStoredTicket> ticketsToRemove = new ArrayList();
		for (ExternallyStoredTicket ticket : (List<ExternallyStoredTicket>) tickets)
		{
			if (ticket.getOrderId().equals(orderId))
			{
				ticketsToRemove.add(ticket);
			}
		}
		tickets.removeAll(ticketsToRemove);
	}
}
